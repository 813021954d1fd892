package com.drarerix.cameraxg.event;

/**
 * 保存作品后发出，作品列表收到后重新加载。
 */
public class UpdataEvent {
}
