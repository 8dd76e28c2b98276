package com.weldeza.exercise.bean;

/**
 * 走路
 */
public class WalkBean {
}
