/*
 * Maps names to ApiWebInstance entries; with no annotation the JSON key is the property name api,
 * and the mutable map starts empty.
 */
package com.ralderel.webservice.model.response

data class ServersModel (

    var api: HashMap<String,ApiWebInstance> = hashMapOf()
)
