/*
 * Data holder for an ad slot: a place id and a platform code. Both are boxed Integers, so either
 * can be null when never set.
 */
package com.weldeza.exercise.bean;

public class AdvertisingBean {
    private Integer adPlaceId;
    private Integer adPlatform;

    public Integer getAdPlaceId() {
        return adPlaceId;
    }

    public void setAdPlaceId(Integer adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public Integer getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(Integer adPlatform) {
        this.adPlatform = adPlatform;
    }
}
