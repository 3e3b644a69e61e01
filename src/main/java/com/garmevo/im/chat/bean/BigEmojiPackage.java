/*
 * Wraps a StickersPackageBean as an EmojiPackage entry whose id is copied from the bean and whose
 * displayType is fixed at 3. Equality and hashing depend only on the wrapped bean.
 */
package com.garmevo.im.chat.bean;

import java.util.Objects;

@SuppressWarnings("EqualsAndHashcode")
public class BigEmojiPackage extends EmojiPackage {
    public StickersPackageBean getPackageBean() {
        return packageBean;
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageBean);
    }

    private StickersPackageBean packageBean;

    /**
     * packageBean must be non-null, because its id is read first. The id is copied only once, so a
     * later setPackageBean changes equals and hashCode but leaves id as it was set here.
     */
    public BigEmojiPackage(StickersPackageBean packageBean) {
        super.id=packageBean.getId();
        this.packageBean = packageBean;
        this.displayType = 3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (null == obj || getClass() != obj.getClass()) return false;

        BigEmojiPackage that = (BigEmojiPackage) obj;

        return Objects.equals(this.packageBean, that.packageBean);

    }

    public void setPackageBean(StickersPackageBean packageBean) {
        this.packageBean = packageBean;
    }
}
