/*
 * Home screen data: three label groups, slides, TechanBean style entries and text messages.
 */
package com.ixvafen.huijingyigou.bean;

import java.util.List;

public class HomeBean {
    public List<LabelBean> label1;
    public List<LabelBean> label2;
    public List<LabelBean> label3;
    public List<SlideBean> slide;
    public List<TechanBean> style;
    public List<String> message;
}
