package com.jalnotix.cricketworldcup.presentation.models

import java.io.Serializable

/**
 * Teams pairs a team name with an image string and can be serialized. The second constructor
 * leaves id at 0.
 */
class Teams : Serializable {
    var id: Int = 0
    var teamimage: String = ""
    var teamname: String = ""

    constructor()

    constructor(teamimage: String, teamname: String) {
        this.teamimage = teamimage
        this.teamname = teamname
    }

    override fun toString(): String {
        return "ClassPojo [id = $id, teamimage = $teamimage, teamname = $teamname]"
    }
}
