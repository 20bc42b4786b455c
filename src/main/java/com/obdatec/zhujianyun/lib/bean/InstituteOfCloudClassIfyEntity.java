/*
 * Models a three-level category tree with the same shape as CloudDataClassIfyEntity, but every
 * level keeps its children in a field named courselCategories. The top object holds
 * CourselCategoriesBeanX nodes, and each of those holds CourselCategoriesBean leaves. All levels
 * are Serializable, and each getter returns the stored list itself.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.List;

public class InstituteOfCloudClassIfyEntity implements Serializable {

    private String id;
    private String name;
    /**
     * Null until set; read it only after a null check.
     */
    private List<CourselCategoriesBeanX> courselCategories;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CourselCategoriesBeanX> getCourselCategories() {
        return courselCategories;
    }

    public void setCourselCategories(List<CourselCategoriesBeanX> courselCategories) {
        this.courselCategories = courselCategories;
    }

    /**
     * Second level: an id and a name plus a list typed to the leaf class.
     */
    public static class CourselCategoriesBeanX implements Serializable {

        private String id;
        private String name;
        /**
         * Has the same field name as the outer list, so reaching the leaves takes two calls, for
         * example root.getCourselCategories().get(0).getCourselCategories().
         */
        private List<CourselCategoriesBean> courselCategories;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CourselCategoriesBean> getCourselCategories() {
            return courselCategories;
        }

        public void setCourselCategories(List<CourselCategoriesBean> courselCategories) {
            this.courselCategories = courselCategories;
        }

        /**
         * Leaf level with only an id and a name and no child list, so the tree stops at three
         * levels.
         */
        public static class CourselCategoriesBean implements Serializable {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
