/*
 * Holds a user profile record whose JSON keys Gson maps through the SerializedName annotations,
 * and lets Android pass it between components as a Parcelable. writeToParcel flattens all 23
 * fields into a Parcel in declaration order. The nested Creator rebuilds the object by reading
 * them back in that exact order, and CREATOR exposes it where the framework looks. Only followType
 * and examine are var, so only they can change after construction.
 */
package com.obdatec.zhujianyun.lib.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 使用id获取用户信息数据
 */
data class UserInfoByIdEntity(
    @SerializedName("backgroundImage")
    val backgroundImage: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("createUser")
    val createUser: String,
    @SerializedName("fansNum")
    val fansNum: Int,
    @SerializedName("flag")
    val flag: Int,
    @SerializedName("followNum")
    val followNum: Int,
    @SerializedName("followType")
    var followType: Int,
    @SerializedName("headImage")
    val headImage: String,
    @SerializedName("id")
    val id: String,

        @SerializedName("ifLive")
    val ifLive: Int,
        @SerializedName("ifWindow")
    val ifWindow: Int,

    @SerializedName("introduction")
    val introduction: String,
    @SerializedName("isDel")
    val isDel: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: Int,

    @SerializedName("type")
    val type: Int,


    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("updateUser")
    val updateUser: String,

    @SerializedName("userId")
    val userId: String,

    @SerializedName("videoNum")
    val videoNum: Int,
    @SerializedName("examine")
    var examine: Int,
    @SerializedName("minFansNum")
    val minFansNum: Int,
    @SerializedName("enterpriseStatus")
    val enterpriseStatus: Int

) : Parcelable {

    /**
     * A Parcel carries no field names or types, so each write here must match the read at the same
     * position in createFromParcel. Adding an Int here but not there shifts every later read, for
     * example a readString landing on the bytes of an Int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundImage)
        parcel.writeString(createTime)
        parcel.writeString(createUser)
        parcel.writeInt(fansNum)
        parcel.writeInt(flag)
        parcel.writeInt(followNum)
        parcel.writeInt(followType)
        parcel.writeString(headImage)
        parcel.writeString(id)
        parcel.writeInt(ifLive)
        parcel.writeInt(ifWindow)
        parcel.writeString(introduction)
        parcel.writeInt(isDel)
        parcel.writeString(name)
        parcel.writeInt(status)
        parcel.writeInt(type)
        parcel.writeString(updateTime)
        parcel.writeString(updateUser)
        parcel.writeString(userId)
        parcel.writeInt(videoNum)
        parcel.writeInt(examine)
        parcel.writeInt(minFansNum)
        parcel.writeInt(enterpriseStatus)
    }

    /**
     * Zero means none of the fields is a file descriptor, so no special content flag is reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserInfoByIdEntity> {
        /**
         * Each !! makes a null string read from the parcel throw NullPointerException instead of
         * building an object with a null non-null field.
         */
        override fun createFromParcel(parcel: Parcel): UserInfoByIdEntity {
            // Reads fields in the same order writeToParcel writes them
            return UserInfoByIdEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * The framework calls this when unparceling arrays; every slot starts null until it is
         * filled.
         */
        override fun newArray(size: Int): Array<UserInfoByIdEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField turns CREATOR into a static field on UserInfoByIdEntity itself, which is where
         * Android's unparceling looks for it; without it there is only a getter on the companion
         * object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoByIdEntity> = Creator()
    }
}
