package com.valratix.androidb.cu.adapter

/**
 * What the empty area of a CommonQuickAdapter shows, set through setAdapterStatus.
 */
enum class CommonAdapterStatus {
    // 无数据
    EMPTY,

    // 无网络
    NO_NET,

    // 加载失败
    ERROR,

    // 加载中
    LOAD
}
