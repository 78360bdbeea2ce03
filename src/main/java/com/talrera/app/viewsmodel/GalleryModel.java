/*
 * Carries one record of four strings and lets it travel between Android components in a Parcel,
 * written by writeToParcel and rebuilt by CREATOR in matching order. The accessor names differ
 * from the fields they touch: the Gal_date pair reads and writes dcreated_date, the Gallery_img
 * pair galleryImageName, and the Gallery_ord pair cstatus.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class GalleryModel implements Parcelable {


    private String galleryImageName;
    private String dcreated_date;
    private String id;
    private String cstatus;

    public String getGal_date() {
        return dcreated_date;
    }

    public void setGal_date(String gal_date) {
        this.dcreated_date = gal_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGallery_img() {
        return galleryImageName;
    }

    public void setGallery_img(String gallery_img) {
        this.galleryImageName = gallery_img;
    }

    public String getGallery_ord() {
        return cstatus;
    }

    public void setGallery_ord(String gallery_ord) {
        this.cstatus = gallery_ord;
    }


    public GalleryModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * put some data into parcel.
     */

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The parcel order here is dcreated_date, id, galleryImageName, cstatus, which differs
        // from the field declaration order; createFromParcel must read in this sequence, not the
        // declared one.
        dest.writeString(dcreated_date);
        dest.writeString(id);
        dest.writeString(galleryImageName);
        dest.writeString(cstatus);

    }

    /**
     * To receive incoming values.
     */


    public static final Creator<GalleryModel> CREATOR = new Creator<GalleryModel>() {
        @Override
        public GalleryModel createFromParcel(Parcel source) {

            GalleryModel model = new GalleryModel();

            model.dcreated_date = source.readString();
            model.id = source.readString();
            model.galleryImageName = source.readString();
            model.cstatus = source.readString();

            return model;
        }

        @Override
        public GalleryModel[] newArray(int size) {
            // Gives back a null-filled array of the given size.
            return new GalleryModel[size];
        }
    };

}
