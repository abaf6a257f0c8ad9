/*
 * Groups a theme's icon list and its analog clock parts. Unlike ThemeModel it is not Serializable,
 * and both lists stay null until set.
 */
package com.calvofen.lockscreenclock.model;

import java.util.List;

public class ThemeConfigModel{

    /** 图标配置 */
    private List<IconConfigModel> iconConfig;
    /** 模拟时钟 */
    private List<SimulationClockModel> simulationClock;

    public List<IconConfigModel> getIconConfig() {
        return iconConfig;
    }

    public List<SimulationClockModel> getSimulationClock() {
        return simulationClock;
    }

    public void setIconConfig(List<IconConfigModel> iconConfig) {
        this.iconConfig = iconConfig;
    }

    public void setSimulationClock(List<SimulationClockModel> simulationClock) {
        this.simulationClock = simulationClock;
    }
}
