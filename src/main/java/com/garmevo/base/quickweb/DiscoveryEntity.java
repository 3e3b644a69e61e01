/*
 * Plain data holder for a discovery entry with id, name, URL and icon. equals and hashCode use
 * only discoverUuid, so two entries with the same id but different names or URLs count as equal in
 * lists, sets and maps.
 */
package com.garmevo.base.quickweb;

import java.util.Objects;

public class DiscoveryEntity {

    private String discoverUuid;
    private String discoverName;
    private String discoverUrl;
    private String discoverIcon;

    public String getDiscoverIcon() {
        return discoverIcon;
    }

    public void setDiscoverUrl(String discoverUrl) {
        this.discoverUrl = discoverUrl;
    }

    public String getDiscoverUrl() {
        return discoverUrl;
    }

    public String getDiscoverName() {
        return discoverName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DiscoveryEntity that = (DiscoveryEntity) o;
        // Two entries whose ids are both null are also equal, since Objects.equals treats two
        // nulls as equal.
        return Objects.equals(discoverUuid, that.discoverUuid);
    }

    public void setDiscoverUuid(String discoverUuid) {
        this.discoverUuid = discoverUuid;
    }

    public void setDiscoverName(String discoverName) {
        this.discoverName = discoverName;
    }

    @Override
    public String toString() {
        return "DiscoveryEntity{" +
                "discoverUuid='" + discoverUuid + '\'' +
                ", discoverName='" + discoverName + '\'' +
                ", discoverUrl='" + discoverUrl + '\'' +
                ", discoverIcon='" + discoverIcon + '\'' +
                '}';
    }

    @Override
    public int hashCode() {
        // Hashes only the id to match equals; changing the id of an entry already in a hash set or
        // map would leave it in the wrong bucket.
        return Objects.hash(discoverUuid);
    }

    public void setDiscoverIcon(String discoverIcon) {
        this.discoverIcon = discoverIcon;
    }

    public String getDiscoverUuid() {
        return discoverUuid;
    }
}
