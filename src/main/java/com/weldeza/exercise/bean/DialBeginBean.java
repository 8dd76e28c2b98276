package com.weldeza.exercise.bean;

/**
 * 转盘抽奖
 */
public class DialBeginBean {
}
