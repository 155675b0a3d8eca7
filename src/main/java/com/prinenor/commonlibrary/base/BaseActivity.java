package com.prinenor.commonlibrary.base;

//所有Activity基类
public class BaseActivity {

}
