package com.elritix.compontent.jsbridge.offline.net

/** The offline-package requests, sent through the given client. */
class PackageApi(val client: HttpClient)
