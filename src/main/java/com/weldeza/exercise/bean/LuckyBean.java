package com.weldeza.exercise.bean;

/**
 * 抽奖
 */
public class LuckyBean {
}
