package com.ixvafen.huijingyigou.bean;

import java.io.Serializable;

/**
 * 地址
 */
public class AddressBean implements Serializable {


    /**
     * addressId : null
     * address : null
     * tel : null
     * trueName : null
     * area : null
     * is_default : null
     * sex : null
     */

    public String addressId;
    /**
     * Serializable without a declared serialVersionUID, so adding or removing fields breaks
     * reading older serialized copies.
     */
    public String address;
    public String tel;
    public String trueName;
    public String area;
    public String is_default;
    public String sex;//1男2女
}
