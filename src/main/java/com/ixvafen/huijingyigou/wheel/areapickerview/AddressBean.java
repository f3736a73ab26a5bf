/*
 * Three-level data model for the area picker: provinces hold cities and cities hold districts,
 * each level carrying only a label and a child list. The classes have only getters, so nothing
 * here assigns the fields. They stay null unless filled from outside the class, for example by a
 * reflection-based JSON parser.
 */
package com.ixvafen.huijingyigou.wheel.areapickerview;

import java.util.List;

/**
 * Province in the area picker tree read from assets/city2.json: each node has a label and its
 * children (province → cities → districts).
 */
public class AddressBean {
    private String label;
    private List<CityBean> children;

    public String getLabel() {
        return label;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public static class CityBean {
        private String label;
        private List<AreaBean> children;

        public String getLabel() {
            return label;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        public static class AreaBean {
            private String label;

            public String getLabel() {
                return label;
            }
        }
    }
}
