package app.ads

/**
 * The outcome that a [app.dao.ProgressListener] receives after its progress callbacks. Nothing in
 * the app reports one yet, so it carries no fields.
 */
class ResultEntity
