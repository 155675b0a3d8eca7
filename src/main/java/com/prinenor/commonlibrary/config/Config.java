package com.prinenor.commonlibrary.config;

//配置类
public class Config {
}
