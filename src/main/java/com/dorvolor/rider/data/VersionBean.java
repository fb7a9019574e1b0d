package com.dorvolor.rider.data;

import java.io.Serializable;
import java.util.List;

/**
 * A published app version. Passed to CheckVersionActivity as the extra "versionBean".
 */
public class VersionBean implements Serializable {
    private String version;
    /**
     * 0 means the update is not offered.
     */
    private int promptUpdate;
    /**
     * 1 means the update cannot be put off.
     */
    private int forceUpdate;
    private String packageUrl;
    private List<String> descriptionList;

    public String getVersion() {
        return version;
    }

    public int getPromptUpdate() {
        return promptUpdate;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public List<String> getDescriptionList() {
        return descriptionList;
    }
}
