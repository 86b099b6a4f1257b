/*
 * Stand-in for BaseView of Google's todo-mvp sample
 * (com.example.android.architecture.blueprints.todoapp, copied into the original app, not served by
 * any registry), written for this app: each view holds its presenter; the views declare it as
 * `override lateinit var presenter`, so it is a Kotlin property here.
 */
package com.example.android.architecture.blueprints.todoapp

interface BaseView<T> {

    var presenter: T
}
