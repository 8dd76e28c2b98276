package com.weldeza.exercise.bean;

/**
 * 农场
 */
public class FarmBean {
}
