package datastore

/** The tickets' source that PassesAndTicketsViewModel is handed (it calls no member of it): the wallet's repository. */
typealias TicketsSource = repository.WalletRepository
