/*
 * Sorts lists that mix ContactEntity and ContactNode items by one string key each: key() takes the
 * contact out of either form, and compare() orders the keys case-insensitively with null keys
 * after all others.
 */
package unnamed;

import com.garmevo.imsdk.contact.adapter.ContactSubsetAdapter;
import com.garmevo.imsdk.contact.model.ContactEntity;

import java.util.Comparator;

/**
 * Orders friends (contacts or friend nodes of a list) by their pinyin (name, remark first), case-insensitively, friends
 * without one last.
 */
public class ContactComparator implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        // Two null keys compare equal, and a null key sorts after any string, so an unknown item
        // or a contact with no pinyin or nickname goes last.
        return Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER).compare(key(o1), key(o2));
    }

    private static String key(Object item) {
        ContactEntity contact = null;
        if (item instanceof ContactEntity) {
            contact = (ContactEntity) item;
        } else if (item instanceof ContactSubsetAdapter.ContactNode) {
            contact = ((ContactSubsetAdapter.ContactNode) item).getContact();
        }
        if (contact == null) {
            return null;
        }
        if (contact.getRemarksPinyin() != null && !contact.getRemarksPinyin().isEmpty()) {
            return contact.getRemarksPinyin();
        }
        // An empty pinyin is not skipped the way an empty remark pinyin is, so it sorts before any
        // non-empty key.
        return contact.getPinyin() != null ? contact.getPinyin() : contact.getNickname();
    }
}
