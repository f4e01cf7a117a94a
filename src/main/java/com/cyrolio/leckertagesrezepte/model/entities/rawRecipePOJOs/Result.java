/*
 * One complete recipe record, keyed by id. It groups document, workflow, rights, protected and
 * publication metadata with the recipe content in documentData and the extra tags in customData.
 * Webservice returns one of these for a single-id request, and ResultContents holds a list of
 * them.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

import com.cyrolio.leckertagesrezepte.model.entities.rawGenericPOJOs.ProtectedMeta;
import com.cyrolio.leckertagesrezepte.model.entities.rawGenericPOJOs.RightsMeta;
import com.cyrolio.leckertagesrezepte.model.entities.rawGenericPOJOs.WorkflowMeta;

public class Result {

    public DocumentMeta documentMeta = new DocumentMeta();
    public String id = "";
    public WorkflowMeta workflowMeta = new WorkflowMeta();
    public RightsMeta rightsMeta = new RightsMeta();
    public ProtectedMeta protectedMeta = new ProtectedMeta();
    public PublicationMeta publicationMeta = new PublicationMeta();
    public DocumentData documentData = new DocumentData();
    public CustomData customData = new CustomData();

}
