package com.weldeza.exercise.bean;

/**
 * 目标步数奖励
 */
public class StepsAwardBean {
}
