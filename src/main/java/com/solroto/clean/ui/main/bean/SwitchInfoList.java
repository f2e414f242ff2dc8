package com.solroto.clean.ui.main.bean;

// The switch configuration kept as JSON in MMKV; read back whole by SwitchInfoStore.
public class SwitchInfoList {
}
