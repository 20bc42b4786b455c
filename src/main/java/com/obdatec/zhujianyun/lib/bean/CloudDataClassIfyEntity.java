/*
 * Models a three-level tree of id and name nodes. The top object holds a list of
 * SonMaterialCategoryListBeanX nodes, and each of those holds a list of
 * SonMaterialCategoryListBean leaves. All three classes are Serializable, so the whole tree can be
 * serialized in one pass, but only if the List objects stored at run time are themselves
 * Serializable.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.List;

public class CloudDataClassIfyEntity implements Serializable {

    private String id;
    private String name;
    /**
     * Null until set. The getter returns this same list object, so changes made through it show up
     * in this entity.
     */
    private List<SonMaterialCategoryListBeanX> sonMaterialCategoryList;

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

    public List<SonMaterialCategoryListBeanX> getSonMaterialCategoryList() {
        return sonMaterialCategoryList;
    }

    public void setSonMaterialCategoryList(List<SonMaterialCategoryListBeanX> sonMaterialCategoryList) {
        this.sonMaterialCategoryList = sonMaterialCategoryList;
    }

    /**
     * Second level: it has the same id and name pair as the outer class, but its list is typed to
     * the leaf class.
     */
    public static class SonMaterialCategoryListBeanX implements Serializable {

        private String id;
        private String name;
        /**
         * Has the same field name as the outer list, so going two levels down means calling
         * getSonMaterialCategoryList twice, for example
         * root.getSonMaterialCategoryList().get(0).getSonMaterialCategoryList().
         */
        private List<SonMaterialCategoryListBean> sonMaterialCategoryList;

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

        public List<SonMaterialCategoryListBean> getSonMaterialCategoryList() {
            return sonMaterialCategoryList;
        }

        public void setSonMaterialCategoryList(List<SonMaterialCategoryListBean> sonMaterialCategoryList) {
            this.sonMaterialCategoryList = sonMaterialCategoryList;
        }

        /**
         * Leaf level: it carries only an id and a name and has no child list, so the tree stops at
         * three levels.
         */
        public static class SonMaterialCategoryListBean implements Serializable {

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
