package com.weldeza.exercise.bean;

/**
 * 徒弟
 */
public class PrenticeBean {
}
