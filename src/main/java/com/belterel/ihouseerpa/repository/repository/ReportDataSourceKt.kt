package com.belterel.ihouseerpa.repository.repository
