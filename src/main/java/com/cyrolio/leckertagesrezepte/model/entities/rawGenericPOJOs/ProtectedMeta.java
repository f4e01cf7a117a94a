/*
 * Bookkeeping values for a record: an integer modCount, created and changed dates kept as unparsed
 * strings, brand, tenant, creator and asset type strings, and a deleted flag.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawGenericPOJOs;

public class ProtectedMeta {

    public int modCount = 0;
    public String dateCreated = "";
    public String dateChanged = "";
    public String brand = "";
    public String tenant = "";
    public String creator = "";
    public boolean deleted = false;
    public String assetType = "";

}
