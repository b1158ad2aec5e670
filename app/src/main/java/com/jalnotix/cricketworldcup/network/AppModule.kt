package com.jalnotix.cricketworldcup.network

import com.jalnotix.cricketworldcup.presentation.viewmodels.MainViewModel
import com.jalnotix.cricketworldcup.repository.CricketRepository
import com.jalnotix.cricketworldcup.repository.CricketRepositoryImpl
import org.koin.dsl.module
import org.koin.experimental.builder.singleBy

val appModule = module {
    // One shared repository instance. Its constructor dependency comes from networkModule.
    single { CricketRepositoryImpl(get()) }
    // CricketRepository is served by a CricketRepositoryImpl built through its first constructor
    singleBy<CricketRepository, CricketRepositoryImpl>()
    // factory gives each request a fresh MainViewModel sharing the single repository.
    factory { MainViewModel(get()) }
}
