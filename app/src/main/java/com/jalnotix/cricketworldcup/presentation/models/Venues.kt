package com.jalnotix.cricketworldcup.presentation.models

/**
 * Venues describes a ground by name, image, location, capacity and info. Unlike Matches and Teams,
 * it is not Serializable.
 */
class Venues {
    var id: Int = 0
    var location: String = ""
    var name: String = ""
    var image: String = ""
    var capacity: String = ""
    var info: String = ""

    constructor()

    constructor(name: String, image: String) {
        this.name = name
        this.image = image
    }

    /**
     * The output leaves out id.
     */
    override fun toString(): String {
        return "ClassPojo [location = $location, name = $name, image = $image, capacity = $capacity, info = $info]"
    }
}
