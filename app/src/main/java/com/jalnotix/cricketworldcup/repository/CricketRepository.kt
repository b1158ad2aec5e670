/*
 * Declares no members; the matches call exists only on CricketRepositoryImpl.
 */
package com.jalnotix.cricketworldcup.repository

interface CricketRepository {

}
