package com.valratix.androidb.cu.refresh

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * the interface is description for refresh
 */
interface CommonRefreshListener : OnRefreshLoadMoreListener {

}
