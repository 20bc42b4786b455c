/*
 * Page of short-video records that can be carried in an Android Parcel, for example inside an
 * Intent or Bundle. The outer type keeps the page number, the page size and the total record
 * count, together with a list of ContentBean entries. Its writeToParcel writes the three ints and
 * then the list, and the Parcel constructor reads them back in the same order; ContentBean does
 * the same for its 27 fields. Each type's CREATOR is how the framework, and readList here,
 * rebuilds objects from a Parcel.
 */
package com.obdatec.zhujianyun.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShortVideoListPageEntity implements Parcelable {

    /**
     * The paging counters are primitives, so a page that is never filled in reports 0 for each.
     */
    private int currentPage;
    private int pageSize;
    private int recordTotal;
    /**
     * Null until setContent is called on an object built with the public constructor; an object
     * read from a Parcel always has a list.
     */
    private ArrayList<ContentBean> content;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getRecordTotal() {
        return recordTotal;
    }

    public void setRecordTotal(int recordTotal) {
        this.recordTotal = recordTotal;
    }

    public ArrayList<ContentBean> getContent() {
        return content;
    }

    public void setContent(ArrayList<ContentBean> content) {
        this.content = content;
    }


    /**
     * Leaves the counters at 0 and content null, to be filled in through the setters.
     */
    public ShortVideoListPageEntity() {
    }

    @Override
    public int describeContents() {
        // 0 means none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is a contract with the Parcel constructor: page, size, total, then the
        // list. A new field must be written and read at the same position in both places, or every
        // later value lands in the wrong field.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.recordTotal);
        // writeList stores each element through Parcel's generic value writing, so each
        // ContentBean goes through its own writeToParcel.
        dest.writeList(this.content);
    }

    protected ShortVideoListPageEntity(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.recordTotal = in.readInt();
        // readList appends into an existing list, so one is created first; this is also why
        // content is non-null after reading.
        this.content = new ArrayList<ContentBean>();
        // The ContentBean class loader lets the Parcel find ContentBean.CREATOR when it rebuilds
        // each element.
        in.readList(this.content, ContentBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the type; renaming
     * or removing it breaks unparcelling.
     */
    public static final Parcelable.Creator<ShortVideoListPageEntity> CREATOR = new Parcelable.Creator<ShortVideoListPageEntity>() {
        @Override
        public ShortVideoListPageEntity createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which code outside this package and
            // its subclasses can only reach this way.
            return new ShortVideoListPageEntity(source);
        }

        @Override
        public ShortVideoListPageEntity[] newArray(int size) {
            // Returns an array of the requested length, filled with nulls.
            return new ShortVideoListPageEntity[size];
        }
    };

    /**
     * One video record. Counts such as collectNum, forwardNum, praiseNum and rewardNum, and states
     * such as collect, follow, flag, isDel, isLive, status and type, are ints that default to 0;
     * times, ids, names, paths and remarks are strings that default to null. isPublic is a string,
     * not an int.
     */
    public static class ContentBean implements Parcelable {
        private int collect;
        private int collectNum;
        private String createTime;
        private String createUser;
        private String describetion;
        private int flag;
        private int follow;
        private int forwardNum;
        private String headSmallImg;
        private String id;
        private int isDel;
        private int isLive;
        private String isPublic;
        private String nickname;
        private String path;
        private int praiseNum;
        private String remark;
        private int rewardNum;
        private int status;
        private String title;
        private int type;
        private String updateTime;
        private String updateUser;
        private String url;
        private String userId;
        private String violationsRemark;
        private String videoUserId;

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getDescribetion() {
            return describetion;
        }

        public void setDescribetion(String describetion) {
            this.describetion = describetion;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getForwardNum() {
            return forwardNum;
        }

        public void setForwardNum(int forwardNum) {
            this.forwardNum = forwardNum;
        }

        public String getHeadSmallImg() {
            return headSmallImg;
        }

        public void setHeadSmallImg(String headSmallImg) {
            this.headSmallImg = headSmallImg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public int getIsLive() {
            return isLive;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }

        public String getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(String isPublic) {
            this.isPublic = isPublic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public void setRewardNum(int rewardNum) {
            this.rewardNum = rewardNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getViolationsRemark() {
            return violationsRemark;
        }

        public void setViolationsRemark(String violationsRemark) {
            this.violationsRemark = violationsRemark;
        }

        public String getVideoUserId() {
            return videoUserId;
        }

        public void setVideoUserId(String videoUserId) {
            this.videoUserId = videoUserId;
        }


        /**
         * Public no-argument constructor that leaves every field at its default.
         */
        public ContentBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes all 27 fields, ints with writeInt and strings with writeString, which also
            // accepts null; the sequence must match the Parcel constructor field for field.
            dest.writeInt(this.collect);
            dest.writeInt(this.collectNum);
            dest.writeString(this.createTime);
            dest.writeString(this.createUser);
            dest.writeString(this.describetion);
            dest.writeInt(this.flag);
            dest.writeInt(this.follow);
            dest.writeInt(this.forwardNum);
            dest.writeString(this.headSmallImg);
            dest.writeString(this.id);
            dest.writeInt(this.isDel);
            dest.writeInt(this.isLive);
            dest.writeString(this.isPublic);
            dest.writeString(this.nickname);
            dest.writeString(this.path);
            dest.writeInt(this.praiseNum);
            dest.writeString(this.remark);
            dest.writeInt(this.rewardNum);
            dest.writeInt(this.status);
            dest.writeString(this.title);
            dest.writeInt(this.type);
            dest.writeString(this.updateTime);
            dest.writeString(this.updateUser);
            dest.writeString(this.url);
            dest.writeString(this.userId);
            dest.writeString(this.violationsRemark);
            dest.writeString(this.videoUserId);
        }

        /**
         * Reads in exactly the order that writeToParcel wrote. Because ints and strings are
         * interleaved, one missing read shifts everything after it: for example, skipping the read
         * of createTime would put the createUser string into createTime, and every later field
         * would move by one.
         */
        protected ContentBean(Parcel in) {
            this.collect = in.readInt();
            this.collectNum = in.readInt();
            this.createTime = in.readString();
            this.createUser = in.readString();
            this.describetion = in.readString();
            this.flag = in.readInt();
            this.follow = in.readInt();
            this.forwardNum = in.readInt();
            this.headSmallImg = in.readString();
            this.id = in.readString();
            this.isDel = in.readInt();
            this.isLive = in.readInt();
            this.isPublic = in.readString();
            this.nickname = in.readString();
            this.path = in.readString();
            this.praiseNum = in.readInt();
            this.remark = in.readString();
            this.rewardNum = in.readInt();
            this.status = in.readInt();
            this.title = in.readString();
            this.type = in.readInt();
            this.updateTime = in.readString();
            this.updateUser = in.readString();
            this.url = in.readString();
            this.userId = in.readString();
            this.violationsRemark = in.readString();
            this.videoUserId = in.readString();
        }

        /**
         * Used by createFromParcel calls, including the outer type's readList, to rebuild each
         * record.
         */
        public static final Parcelable.Creator<ContentBean> CREATOR = new Parcelable.Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel source) {
                return new ContentBean(source);
            }

            @Override
            public ContentBean[] newArray(int size) {
                return new ContentBean[size];
            }
        };
    }
}
