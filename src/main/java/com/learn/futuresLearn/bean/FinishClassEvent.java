package com.learn.futuresLearn.bean;

/**
 * EventBus event that closes the screens of a finished paper.
 */
public class FinishClassEvent {
}
