package com.weldeza.exercise.bean;

/**
 * 首页打卡
 */
public class HomeCardBean {
}
