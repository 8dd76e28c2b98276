package com.weldeza.exercise.mvp.card.model;

/**
 * RemindSettingModel
 */

public class RemindSettingModel {
    /**
     * Holds no state, and constructing it has no side effects.
     */
    public RemindSettingModel() {
        //TODO NOT NEED CONSTRUCT
    }
}
