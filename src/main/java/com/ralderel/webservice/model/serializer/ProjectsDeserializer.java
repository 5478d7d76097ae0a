/*
 * Turns a JSON object with ProjectId, ParameterJson and IsDeleted fields into a GetProjectsResult.
 * ParameterJson carries a second JSON document as a string, which is parsed again to fill the
 * project's name, description and logo. When it is absent, blank or unparseable, a placeholder
 * project with empty text is returned.
 */
package com.ralderel.webservice.model.serializer;

import org.apache.commons.lang3.StringUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralderel.model.Projects;
import com.ralderel.webservice.model.response.GetProjectsResult;

import java.lang.reflect.Type;

public final class ProjectsDeserializer implements JsonDeserializer<GetProjectsResult> {
    @Override
    public GetProjectsResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context){
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        // A missing field yields null rather than a default, so projectId and isDeleted can reach
        // the result as null.
        var projectId = jsonObject != null && jsonObject.get("ProjectId")!=null ? jsonObject.get("ProjectId").getAsInt() : null;
        // An explicit JSON null is treated the same as a missing key.
        var parameters = jsonObject != null && jsonObject.get("ParameterJson")!=null && !jsonObject.get("ParameterJson").isJsonNull() ? jsonObject.get("ParameterJson").getAsString() : null;
        var isDeleted = jsonObject != null && jsonObject.get("IsDeleted")!=null ? jsonObject.get("IsDeleted").getAsBoolean() : null;
        Projects project = new Projects(projectId, "", "", "", false, true, false);
        try{
            if(parameters != null && !StringUtils.isBlank(parameters)){
                JsonObject parametersJson = JsonParser.parseString(parameters).getAsJsonObject();
                // Missing keys become empty strings, but only description tolerates a JSON null; a
                // null name or logoGuid throws and keeps the placeholder.
                project = new Projects(projectId,
                    parametersJson.get("name") != null ? parametersJson.get("name").getAsString() : "",
                    parametersJson.get("description") != null && !parametersJson.get("description").isJsonNull() ? parametersJson.get("description").getAsString() : "",
                    parametersJson.get("logoGuid") != null ? parametersJson.get("logoGuid").getAsString() : "",
                    true,
                    isDeleted,
                    false);
            }
        }
        catch (Exception e){
            // Unparseable parameters leave the default project in place.
        }
        return new GetProjectsResult(projectId, project, isDeleted);
    }
}
