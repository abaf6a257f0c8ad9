package com.calvofen.lockscreenclock.model;

/**
 * 皮肤分类：与背景分类同一接口（theme/getCategory）、同一结构。
 */
public class SkinCategoryModel extends CategoryModel {
}
