/*
 * Finds the device's city from an IP lookup reply, then fetches the weather for that city, storing
 * both in GlobalConfigManager. fetchCityFromIp parses and trims the city, starts fetchWeather and
 * records the name. fetchWeather stores the returned model and posts WeatherUpdateEvent. A failure
 * in the city step clears both stored values, while a weather error clears only the model.
 * fetchWeather with an empty name falls back to fetchCityFromIp, which calls back only with a
 * non-empty name, so the pair cannot loop.
 */
package com.calvofen.lockscreenclock.helper;

import android.text.TextUtils;

import com.cybemex.android.host.http.HttpConstant;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.model.BaseModel;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.event.WeatherUpdateEvent;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.model.WeatherModel;
import com.obtara.android.framework.util.EventBusUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherService {

    public static void fetchCityFromIp() {
        RetrofitManager.getInstance().create(ApiService.class)
                .fetchUrl(HttpConstant.getServerNetAddressHost() + "cityjson?ie=utf-8")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response != null) {
                            try {
                                // Retrofit's body() is null for an unsuccessful HTTP status. The
                                // resulting exception lands in the outer catch, which clears both
                                // city and weather.
                                String result = response.body().string();

                                // Slices from the first { to the first }, so a reply like var x =
                                // {...}; yields just the object. A nested object would be cut at
                                // its first closing brace, and a reply with no { throws and is
                                // handled by the outer catch.
                                int start = result.indexOf("{");
                                int end = result.indexOf("}");
                                String json = result.substring(start, end + 1);
                                if (!TextUtils.isEmpty(json)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        String ip = jsonObject.optString("cip");
                                        String city = jsonObject.optString("cname");
                                        String log = "---本机ip为---" + ip + ", 当前城市为：" + city;
                                        // Cuts the name at its first 市, so a name written with
                                        // that suffix is passed on bare to fetchWeather.
                                        if(!TextUtils.isEmpty(city) && city.contains("市")) {
                                            city = city.substring(0, city.indexOf("市"));
                                        }

                                        if(!TextUtils.isEmpty(city)) {
                                            fetchWeather(city);
                                        }
                                        // Stored even when empty, since optString returns an empty
                                        // string for a missing cname.
                                        GlobalConfigManager.getInstance().setCurrentCityName(city);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        GlobalConfigManager.getInstance().setCurrentCityName(null);
                                        GlobalConfigManager.getInstance().setWeatherModel(null);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                GlobalConfigManager.getInstance().setCurrentCityName(null);
                                GlobalConfigManager.getInstance().setWeatherModel(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        GlobalConfigManager.getInstance().setCurrentCityName(null);
                        GlobalConfigManager.getInstance().setWeatherModel(null);
                    }
                });
    }


    public static void fetchWeather(String cityName) {
        if(TextUtils.isEmpty(cityName)) {
            fetchCityFromIp();
            return;
        }
        RetrofitManager.getInstance().create(ApiService.class)
                .getWeather(HttpConstant.getServerNetAddressHost() + "simpleWeather/query", cityName, "YOUR_WEATHER_APP_KEY")
                .enqueue(new ResponseCallBack<BaseModel<WeatherModel>>() {
                    @Override
                    public void onSuccess(BaseModel<WeatherModel> response) {
                        // The result may be null; it is stored as-is and the update event still
                        // fires.
                        WeatherModel weatherModel = response.getResult();
                        GlobalConfigManager.getInstance().setWeatherModel(weatherModel);
                        EventBusUtils.post(new WeatherUpdateEvent());
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // Unlike the city step, an error here keeps the stored city name and posts
                        // no event.
                        GlobalConfigManager.getInstance().setWeatherModel(null);
                        String msg = "code:" + code + ", msg:" + errorMsg;
                    }
                });
    }

}
