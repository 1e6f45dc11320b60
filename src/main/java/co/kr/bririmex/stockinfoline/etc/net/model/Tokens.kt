package co.kr.bririmex.stockinfoline.etc.net.model

/**
 * The "tokens" of an account check; no field of it is read.
 */
class Tokens
