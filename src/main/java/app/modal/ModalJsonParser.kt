/*
 * Turns server JSON into Trigger models and converts TriggerFrequency records to and from strings.
 * The two entry points unwrap an envelope, either data.box (first element) or data.modal, and pass
 * the inner object to parseModal, which fills each Trigger field through small typed readers.
 * Absent scalar keys fall back to defaults, but the nested property, createdAt and updatedAt
 * objects are required, and getJSONObject throws JSONException when one is missing. The fromJson
 * and toJson pair is separate from the trigger path and uses the same three keys in both
 * directions.
 */
package app.modal

import model.Properties
import model.Property
import model.Timestamp
import model.Trigger
import model.TriggerFrequency
import org.json.JSONObject

object ModalJsonParser {

    /**
     * Absent scalar keys become "", -1 or false, so a response without "priority" yields priority
     * = -1, the same as a stored -1.
     */
    fun parseModal(response: JSONObject): Trigger {

        return Trigger(
            id = optString(response, "id"),
            active = optBoolean(response, "active"),
            isProgram = optBoolean(response, "isProgram"),
            dateProgram = optString(response, "dateProgram"),
            name = optString(response, "name"),
            description = optString(response, "description"),
            type = optInt(response, "type"),
            templateId = optString(response, "templateId"),
            siteId = optString(response, "siteId"),
            groupId = optString(response, "groupId"),
            property = parseProperty(response, "property"),
            segments = parseStringList(response, "segments"),
            createdAt = parseTimestamp(response, "createdAt"),
            updatedAt = parseTimestamp(response, "updatedAt"),
            updatedBy = optString(response, "updatedBy"),
            deletedBy = optString(response, "deletedBy"),
            priority = optInt(response, "priority"),
            isRestore = optBoolean(response, "isRestore"),
            dateRestore = optString(response, "dateRestore"),
            saveProgram = optBoolean(response, "saveProgram"),
            saveRestore = optBoolean(response, "saveRestore"),
            code = optInt(response, "code"),
            message = optString(response, "message"),
            frequency = optInt(response, "frequency"),
            hideContent = optBoolean(response, "hideContent")
        )
    }

    /**
     * Returns null when data or data.box is missing or the array is empty; otherwise only the
     * first element is parsed, so {"data":{"box":[A,B]}} yields parseModal(A) and B is ignored.
     */
    fun parseFirstBox(item: JSONObject): Trigger? {

        val dataJsonObject = item.let {
            if (it.has("data")) {
                it.getJSONObject("data")
            } else {
                null
            }
        } ?: return null

        val boxArray = dataJsonObject.let {
            if (it.has("box")) {
                it.getJSONArray("box")
            } else {
                null
            }
        } ?: return null

        var trigger: Trigger? = null

        for (i in 0 until boxArray.length()) {
            // Each box element must be a JSON object, or the cast throws ClassCastException.
            val item = boxArray[i] as JSONObject
            return parseModal(item)
        }

        return trigger
    }

    fun parseModalFromData(item: JSONObject): Trigger? {

        val dataJsonObject = item.let {
            if (it.has("data")) {
                it.getJSONObject("data")
            } else {
                null
            }
        } ?: return null

        val modalJsonObject = dataJsonObject.let {
            if (it.has("modal")) {
                it.getJSONObject("modal")
            } else {
                null
            }
        } ?: return null

        // An empty JSONObject prints exactly "{}"; returning null here avoids calling parseModal,
        // which would throw on the missing property object.
        if (modalJsonObject.toString() == "{}") return null

        return parseModal(modalJsonObject)

    }

    // -- Property -- //
    private fun parseProperty(jsonObject: JSONObject, key: String): Property {
        // The property object and all nine sub-objects read through parseButton are required,
        // since getJSONObject throws on an absent key.
        val property = jsonObject.getJSONObject(key)
        return Property(
            preTitle = parseButton(property, "preTitle"),
            title = parseButton(property, "title"),
            desc = parseButton(property, "desc"),
            button = parseButton(property, "button"),
            linkTest = parseButton(property, "linkTest"),
            footer = parseButton(property, "footer"),
            image = parseButton(property, "image"),
            logo = parseButton(property, "logo"),
            closeButton = parseButton(property, "closeButton")
        )
    }

    // -- Button -- //
    private fun parseButton(jsonObject: JSONObject, key: String): Properties {
        val button = jsonObject.getJSONObject(key)
        return Properties(
            text = optString(button, "text"),
            action = optString(button, "action"),
            enable = optBoolean(button, "enable"),
            type = optString(button, "type")
        )
    }

    // -- Timestamp -- //
    private fun parseTimestamp(jsonObject: JSONObject, key: String): Timestamp {
        // Required like property, although seconds and nanoseconds inside it default to -1 when
        // absent.
        val timestamp = jsonObject.getJSONObject(key)
        return Timestamp(
            seconds = optInt(timestamp, "seconds"),
            nanoseconds = optInt(timestamp, "nanoseconds")
        )
    }

    // -- Segments -- //
    private fun parseStringList(jsonObject: JSONObject, key: String): List<String> {
        // A missing key yields an empty list rather than null.
        val list = mutableListOf<String>()
        val jsonArray = jsonObject.let {
            if (it.has(key)) {
                it.getJSONArray(key)
            } else {
                null
            }
        } ?: return list

        for (i in 0 until jsonArray.length()) {
            // Every element must be a JSON string, otherwise the cast throws ClassCastException.
            list.add(jsonArray[i] as String)
        }
        return list
    }

    // -- get String -- //
    private fun optString(jsonObject: JSONObject, key: String): String {
        return if (jsonObject.has(key)) {
            jsonObject.getString(key)
        } else {
            ""
        }
    }

    // -- get Int -- //
    private fun optInt(jsonObject: JSONObject, key: String): Int {
        // -1 marks an absent key; a present value that is not numeric makes getInt throw
        // JSONException.
        return if (jsonObject.has(key)) {
            jsonObject.getInt(key)
        } else {
            -1
        }
    }

    // -- get Boolean -- //
    private fun optBoolean(jsonObject: JSONObject, key: String): Boolean {
        return if (jsonObject.has(key)) {
            jsonObject.getBoolean(key)
        } else {
            false
        }
    }

    // -- get json to object TriggerFrequency -- //
    fun fromJson(jsonAsString: String): TriggerFrequency {

        // All three keys are required, and a missing one makes getString or getInt throw
        // JSONException; strings written by toJson, such as
        // {"triggerId":"a","startDate":"s","days":3}, parse back.
        val jsonObject = JSONObject(jsonAsString)
        val triggerId = jsonObject.getString("triggerId")
        val startDate = jsonObject.getString("startDate")
        val days = jsonObject.getInt("days")
        return TriggerFrequency(triggerId, startDate, days)
    }

    // -- get TriggerFrequency to object json -- //
    fun toJson(triggerFrecuency: TriggerFrequency): String {

        // Writes exactly the keys fromJson reads, so fromJson(toJson(x)) rebuilds triggerId,
        // startDate and days; days = 3 is written as "days":3.
        val jsonObject = JSONObject()
        jsonObject.put("triggerId", triggerFrecuency.triggerId)
        jsonObject.put("startDate", triggerFrecuency.startDate)
        jsonObject.put("days", triggerFrecuency.days)
        return jsonObject.toString()
    }

}
