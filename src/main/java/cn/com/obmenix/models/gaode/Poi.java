/*
 * Holds one point-of-interest record as nine string fields that Gson fills from the JSON keys
 * named in each SerializedName annotation, and that the Parcelable methods copy through a Parcel
 * so the record can be passed between Android components. writeToParcel and the private Parcel
 * constructor must handle the fields in the same order, because a Parcel carries no field names.
 */
package cn.com.obmenix.models.gaode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Poi implements Parcelable {
	
	/**
	 * Every field is a String, even distance and point, so callers parse them; Gson leaves a field
	 * null when the JSON lacks its key.
	 */
	@SerializedName("addr") private String mAddr;
	@SerializedName("cp") private String mCp;
	@SerializedName("distance") private String mDistance;
	@SerializedName("name") private String mName;
	@SerializedName("poiType") private String mPoiType;
	@SerializedName("point") private String mPoint;
	@SerializedName("tel") private String mTel;
	@SerializedName("uid") private String mUid;
	@SerializedName("zip") private String mZip;

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors; only strings are written.
		return 0;
	}
	
	/**
	 * Reads the nine strings in exactly the order writeToParcel writes them; swapping two lines
	 * here would silently swap those fields.
	 */
	private Poi(Parcel in) {
		mAddr = in.readString();
		mCp = in.readString();
		mDistance = in.readString();
		mName = in.readString();
		mPoiType = in.readString();
		mPoint = in.readString();
		mTel = in.readString();
		mUid = in.readString();
		mZip =in.readString();
	}
	
	/**
	 * Android looks up this static CREATOR field by name to rebuild Poi objects and arrays from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<Poi> CREATOR = new 
			Parcelable.Creator<Poi>() {
		
		@Override
		public Poi createFromParcel(Parcel source) {
			return new Poi(source);
		}

		@Override
		public Poi[] newArray(int size) {
			return new Poi[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mAddr);
		dest.writeString(mCp);
		dest.writeString(mDistance);
		dest.writeString(mName);
		dest.writeString(mPoiType);
		dest.writeString(mPoint);
		dest.writeString(mTel);
		dest.writeString(mUid);
		dest.writeString(mZip);
	}

	/* constructor */
	public Poi() {
	}

	/* methods */
	public String getAddr() {
		return mAddr;
	}

	public void setAddr(String addr) {
		mAddr = addr;
	}

	public String getCp() {
		return mCp;
	}

	public void setCp(String cp) {
		mCp = cp;
	}

	public String getDistance() {
		return mDistance;
	}

	public void setDistance(String distance) {
		mDistance = distance;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public String getPoiType() {
		return mPoiType;
	}

	public void setPoiType(String poiType) {
		mPoiType = poiType;
	}

	public String getPoint() {
		return mPoint;
	}

	public void setPoint(String point) {
		mPoint = point;
	}

	public String getTel() {
		return mTel;
	}

	public void setTel(String tel) {
		mTel = tel;
	}

	public String getUid() {
		return mUid;
	}

	public void setUid(String uid) {
		mUid = uid;
	}

	public String getZip() {
		return mZip;
	}

	public void setZip(String zip) {
		mZip = zip;
	}
}
