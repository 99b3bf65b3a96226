package tallelin.tallelin;

/**
 * The start configuration under the node "tallelin". getValue fills the fields from the child keys
 * of the same names.
 */
public class Model {

    private String about;
    private String link;

    public String getAbout() {
        return about;
    }

    public String getLink() {
        return link;
    }
}
