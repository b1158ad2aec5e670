/*
 * Matches is a mutable, Serializable record for one scheduled fixture. It has separate team code
 * and display name fields, image fields and a result, and can be filled through any of its three
 * constructors or its setters.
 */
package com.jalnotix.cricketworldcup.presentation.models

import java.io.Serializable

class Matches : Serializable {
    var id: Int = 0
    var time: String = ""
    var stadium: String = ""
    var date: String = ""
    var team1: String = ""
    var team2: String = ""
    var city: String = ""
    var team1Image: String? = ""
    var team2Image: String? = ""
    var team1Name: String? = ""
    var team2Name: String? = ""
    var result: String? = ""

    constructor()

    /**
     * This sets only time and date; id stays 0 and the other fields keep "".
     */
    constructor(time: String, date: String) {
        this.time = time
        this.date = date
    }

    /**
     * This does not set id, team1Image, team2Image, team1Name or team2Name, which keep their
     * defaults.
     */
    constructor(
        time: String,
        stadium: String,
        date: String,
        team1: String,
        team2: String,
        city: String,
        result: String
    ) {
        this.time = time
        this.stadium = stadium
        this.date = date
        this.team1 = team1
        this.team2 = team2
        this.city = city
        this.result = result
    }

    /**
     * The output omits id, images and team names.
     */
    override fun toString(): String {
        return "ClassPojo [time = $time, stadium = $stadium, date = $date, team1 = $team1, team2 = $team2, city = $city, result = $result]"
    }
}
