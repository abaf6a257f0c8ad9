package com.calvofen.lockscreenclock.model;

import java.io.Serializable;

/**
 * The result of the simpleWeather query (juhe reply shape): the city and its realtime weather.
 */
public class WeatherModel implements Serializable {

    /** 城市 */
    private String city;
    /** 实时天气 */
    private Realtime realtime;

    public Realtime getRealtime() {
        return realtime;
    }

    public static class Realtime implements Serializable {
        /** 温度 */
        private String temperature;
        /** 天气 例：晴 */
        private String info;
        /** 天气标识id 例：00 */
        private String wid;

        public String getTemperature() {
            return temperature;
        }

        public String getWid() {
            return wid;
        }
    }
}
