/*
 * Mutable bean holding four strings (name, store link, icon URL and description), each reachable
 * both as a public field and through a matching getter and setter.
 */
package app.data;

public class TextHolder {

    /**
     * All four fields start as null until a setter or a direct assignment fills them, and no value
     * is checked.
     */
    public String name;
    public String storeLink;
    public String iconUrl;
    public String description;

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getStoreLink() {
        return storeLink;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStoreLink(String storeLink) {
        this.storeLink = storeLink;
    }
}
