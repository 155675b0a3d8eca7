package com.prinenor.commonlibrary.base;

//基类
public class BaseFragment {
}
