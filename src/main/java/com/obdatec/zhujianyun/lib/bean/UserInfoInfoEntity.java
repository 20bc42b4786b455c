/*
 * Holds a user's profile in one object. It contains account strings, a bean count, certification
 * and enterprise status codes, an optional flag, two role lists, a details block with gender and
 * VIP end time, and a list of work types. The nested classes are leaves with no links back to the
 * outer object. Only statusX carries a Gson name mapping, so under Gson's default naming every
 * other key equals its field name.
 */
package com.obdatec.zhujianyun.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserInfoInfoEntity implements Serializable {

    private String username;
    private String nickname;
    private String headSmallImg;
    private String telephone;
    /**
     * A primitive int, so it reads 0 before being set and holds at most 2,147,483,647.
     */
    private int rccpBeans;
    private int userCertificationStatus;
    private int enterpriseStatus;
    /**
     * The only boxed Integer among the status-like fields, so it alone can be null; unboxing it
     * into an int while it is null throws NullPointerException.
     */
    private Integer flag;
    /**
     * There are two separate lists: role holds id and name pairs, and refUserRoleList holds status
     * codes. Nothing here links an entry in one list to an entry in the other.
     */
    private List<RoleBean> role;
    private List<RefUserRoleListBean> refUserRoleList;
    /**
     * Null until set, so getUserDetails().getGender() throws NullPointerException on an entity
     * without details.
     */
    private UserDetailsBean userDetails;
    private List<TworkTypeListBean> tworkTypeList;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadSmallImg() {
        return headSmallImg;
    }

    public void setHeadSmallImg(String headSmallImg) {
        this.headSmallImg = headSmallImg;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getRccpBeans() {
        return rccpBeans;
    }

    public void setRccpBeans(int rccpBeans) {
        this.rccpBeans = rccpBeans;
    }

    public int getUserCertificationStatus() {
        return userCertificationStatus;
    }

    public void setUserCertificationStatus(int userCertificationStatus) {
        this.userCertificationStatus = userCertificationStatus;
    }

    public int getEnterpriseStatus() {
        return enterpriseStatus;
    }

    public void setEnterpriseStatus(int enterpriseStatus) {
        this.enterpriseStatus = enterpriseStatus;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public List<RoleBean> getRole() {
        return role;
    }

    public void setRole(List<RoleBean> role) {
        this.role = role;
    }

    public List<RefUserRoleListBean> getRefUserRoleList() {
        return refUserRoleList;
    }

    public void setRefUserRoleList(List<RefUserRoleListBean> refUserRoleList) {
        this.refUserRoleList = refUserRoleList;
    }

    public UserDetailsBean getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserDetailsBean userDetails) {
        this.userDetails = userDetails;
    }

    public List<TworkTypeListBean> getTworkTypeList() {
        return tworkTypeList;
    }

    public void setTworkTypeList(List<TworkTypeListBean> tworkTypeList) {
        this.tworkTypeList = tworkTypeList;
    }

    public static class RoleBean implements Serializable {

        private String id;
        private String roleName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }

    public static class RefUserRoleListBean implements Serializable {

        /**
         * Gson reads and writes this field under the key "status" while the Java name stays
         * statusX. Renaming the field does not change the key, but changing the annotation does.
         */
        @SerializedName("status")
        private int statusX;

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }
    }

    public static class UserDetailsBean implements Serializable {

        private int gender;
        /**
         * A long with no unit conversion here; comparing it to another time value needs the same
         * unit on both sides.
         */
        private long vipEndTime;

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public long getVipEndTime() {
            return vipEndTime;
        }

        public void setVipEndTime(long vipEndTime) {
            this.vipEndTime = vipEndTime;
        }
    }

    /**
     * A separate type from the one in UpdateUserInfoCanShuentity, so copying work types into an
     * update request means creating that type's objects from each name.
     */
    public static class TworkTypeListBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
