package com.learn.futuresLearn.ui;

/**
 * Each constant picks one block of text content, as labelled beside it.
 */
public enum TextDetailType {
    CHAPTER_FOCUS_BASIC,    // 章节重点内容 基础内容
    CHAPTER_FOCUS_LOW,      // 章节重点内容
    CHAPTER_FOCUS_INVEST,   // 章节重点内容

    EXAM_BRIEF,         // 考试简介
    EXAM_PROGRAM,       // 考试大纲
    EXAM_CONDITION,     // 考试报名条件
    EXAM_CONTENT,       // 考试内容
    EXAM_NAME_PUBLIC,   // 准考证号公布

    PRIVACY,    // 隐私政策

}
