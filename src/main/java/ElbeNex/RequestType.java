/*
 * Enumerates five mandate request kinds, from creation through revocation.
 */
package ElbeNex;

public enum RequestType {
    CREATE,
    AMEND,
    CANCEL,
    SUSPEND,
    REVOKE
}
